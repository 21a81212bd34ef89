// Stand-in for Firebase's ComponentRegistrar.
package com.google.firebase.components;

import java.util.List;

import w8.Component;

public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
