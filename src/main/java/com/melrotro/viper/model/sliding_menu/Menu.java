/*
 * Builds the fixed list of sliding-menu entries, each pairing a drawable resource id with a title
 * string resolved from the given context.
 */
package com.melrotro.viper.model.sliding_menu;

import android.content.Context;

import com.melrotro.viper.R;
import com.melrotro.viper.utils.BrandUtils;

import java.util.ArrayList;
import java.util.List;

public class Menu {

    public int icon;
    public String title;

    private Menu(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    /**
     * Resolves the string resource id to text when the entry is built, so the title reflects the
     * configuration in effect at that moment.
     */
    private Menu(Context ctxt, int icon, int title) {
        this(icon, ctxt.getString(title));
    }

    public static List<Menu> generateMenuStub(Context ctxt) {

        List<Menu> items = new ArrayList<>();

        items.add(new Menu(ctxt, R.drawable.ic_smartschedule, R.string.menu_smartschedule));
        // The motor club title comes from BrandUtils rather than a plain resource lookup, so this
        // entry uses the text constructor instead.
        items.add(new Menu(R.drawable.ic_motor_club, BrandUtils.getBrandedString(ctxt, R.string.menu_motor_club)));
        items.add(new Menu(ctxt, R.drawable.ic_settings, R.string.menu_settings));
        items.add(new Menu(ctxt, R.drawable.ic_help, R.string.menu_help));

        return items;

    }
}
