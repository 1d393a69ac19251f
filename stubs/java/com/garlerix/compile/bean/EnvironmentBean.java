// Stand-in for the environment switcher's EnvironmentBean (its source is not in the repository): one environment (name, base URL, alias, flavor) of a module; equal when name, URL and alias are.
package com.garlerix.compile.bean;

import java.io.Serializable;
import java.util.Objects;

public class EnvironmentBean implements Serializable {

    private final String name;
    private final String url;
    private final String alias;
    private final String flavor;
    private final ModuleBean module;

    public EnvironmentBean(String name, String url, String alias, String flavor, ModuleBean module) {
        this.name = name;
        this.url = url;
        this.alias = alias;
        this.flavor = flavor;
        this.module = module;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getAlias() {
        return alias;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EnvironmentBean)) {
            return false;
        }
        EnvironmentBean other = (EnvironmentBean) o;
        return Objects.equals(name, other.name) && Objects.equals(url, other.url) && Objects.equals(alias, other.alias);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, url, alias);
    }
}
