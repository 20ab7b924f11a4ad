/*
 * Defines a closed set of product constants, each pairing an id, name, title, platform and line
 * id. The private constructor means no other Product can be created outside this class.
 */
package com.melrotro.viper.ngmm;

public final class Product {
    public static final Product DBALL2 = new Product(553, "DBALL2", "DBALL2", Platform.DBALL2, 78);
    public static final Product DS4P = new Product(592, "DS4+", "DS4+", Platform.NGMM, 78);


    private int id;
    private String name;
    private String title;
    private Platform platform;
    private int lineId;

    /**
     * The fields are set only here and have no setters, so each constant's values stay as
     * constructed.
     */
    private Product(int id, String name, String title, Platform platform, int lineId) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.platform = platform;
        this.lineId = lineId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }


    public Platform getPlatform() {
        return platform;
    }

    public int getLineId() {
        return lineId;
    }

}
