/*
 * Stand-in: Material's date text watcher under its obfuscated name, as DispatchRunnable's library
 * branch 17 reads it (the layout, the accepted format, and the date text cleaned of spaces).
 */
package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

public class b {
    public final TextInputLayout o;
    public final DateFormat p;

    public b(TextInputLayout o, DateFormat p) {
        this.o = o;
        this.p = p;
    }

    public String b(String date) {
        return date.replace(' ', '\u00a0');
    }
}
