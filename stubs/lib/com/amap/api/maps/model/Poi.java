// AMap 3D map, plain stand-in (the map renderer is not rebuilt): a point of interest on the map, by name.
package com.amap.api.maps.model;

public class Poi {

    private final String name;

    public Poi(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
