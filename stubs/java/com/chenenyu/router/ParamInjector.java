// Stand-in for the chenenyu Router's ParamInjector (not served by Maven Central): implemented by the app's X$$Router$$ParamInjector classes.
package com.chenenyu.router;

public interface ParamInjector {
    void inject(Object target);
}
