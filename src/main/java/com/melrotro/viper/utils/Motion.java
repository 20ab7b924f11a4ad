package com.melrotro.viper.utils;

import java.util.Locale;

/**
 * Each type has one shared instance, so the factories return the same object every time. The class
 * does not override equals, so comparison is by reference.
 */
public class Motion {
    private static final Motion CLICKED = new Motion(MotionType.CLICKED);
    private static final Motion NONE = new Motion(MotionType.NONE);
    private static final Motion SWIPED_UP = new Motion(MotionType.SWIPED_UP);
    private static final Motion SWIPED_DOWN = new Motion(MotionType.SWIPED_DOWN);

    private final MotionType motionType;

    private Motion(MotionType motionType) {
        this.motionType = motionType;
    }

    /**
     * @return a {@link Motion} indicating the screen has been clicked.
     */
    public static Motion clicked() {
        return CLICKED;
    }

    /**
     * @return a {@link Motion} indicating no motion was done on screen.
     */
    public static Motion none() {
        return NONE;
    }

    /**
     * @return a {@link Motion} indicating the screen has been swiped up.
     */
    public static Motion swipedUp() {
        return SWIPED_UP;
    }

    /**
     * @return a {@link Motion} indicating the screen has been swiped down.
     */
    public static Motion swipedDown() {
        return SWIPED_DOWN;
    }

    /**
     * @return true if the motion indicates click, false otherwise.
     */
    public boolean hasClicked() {
        return typeMatches(MotionType.CLICKED);
    }

    /**
     * Reference comparison is exact for enum constants.
     */
    private boolean typeMatches(MotionType type) {
        return this.motionType == type;
    }

    /**
     * @return true if the motion indicates screen was swiped up, false otherwise.
     */
    public boolean hasSwipedUp() {
        return typeMatches(MotionType.SWIPED_UP);
    }

    /**
     * @return true if the motion indicates screen was swiped down, false otherwise.
     */
    public boolean hasSwipedDown() {
        return typeMatches(MotionType.SWIPED_DOWN);
    }

    @Override public String toString() {
        // A fixed locale keeps the name stable. Under a Turkish default, "CLICKED" would lowercase
        // to "clıcked".
        return String.format("Motion %s", motionType.name().toLowerCase(Locale.ENGLISH));
    }
}
