/*
 * Names shared by this package: the package, a module-list method and the switcher class.
 */
package com.garlerix.compile;

public interface Constants {
    String PACKAGE_NAME = "com.garlerix.compile";

    String METHOD_NAME_GET_MODULE_LIST = "getModuleList";

    String ENVIRONMENT_SWITCHER_FILE_NAME = "EnvironmentFlavorSwitcher";
}
