/*
 * Plain serializable holder for a plan, filled through setters. Details must be Serializable as
 * well, since the plan's final details field is serialized with it. id and all three Details
 * fields have setters here but no getters.
 */
package com.melrotro.viper.api.json.plan;

import java.io.Serializable;

/**
 * A service plan offered for a device; details are always present.
 */
public class Plan implements Serializable {
    private int id;
    private String name;
    private String description;
    private double price;
    private double discount;
    /**
     * Days.
     */
    private int duration;
    /**
     * Created with the plan and never replaced, so callers fill it in place through getDetails()
     * and its setters.
     */
    private final Details details = new Details();

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public Details getDetails() {
        return details;
    }

    public static class Details implements Serializable {
        private String sku;
        private String planId;
        /**
         * A CompatibleDevice value.
         */
        private int compatibleDevices;

        public void setSku(String sku) {
            this.sku = sku;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public void setCompatibleDevices(int compatibleDevices) {
            this.compatibleDevices = compatibleDevices;
        }
    }
}
