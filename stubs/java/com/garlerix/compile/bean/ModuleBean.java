// Stand-in for the environment switcher's ModuleBean (its source is not in the repository): a module and the environments it can point at.
package com.garlerix.compile.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ModuleBean implements Serializable {

    private final String name;
    private final String alias;
    private final ArrayList<EnvironmentBean> environments = new ArrayList<>();

    public ModuleBean(String name, String alias) {
        this.name = name;
        this.alias = alias;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public ArrayList<EnvironmentBean> getEnvironments() {
        return environments;
    }
}
