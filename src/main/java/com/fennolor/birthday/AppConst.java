/*
 * Holds one shared string constant that other classes read by name.
 */
package com.fennolor.birthday;

public class AppConst{

    public static final String id_baner_advance_amod = "YOUR_AD_UNIT_ID";

}
