package org.appcelerator.titanium;

import android.content.SharedPreferences;

/**
 * Stand-in for the Titanium mobile framework: an application's system properties, kept in its
 * SharedPreferences.
 */
public class TiProperties
{
    private final SharedPreferences preferences;

    TiProperties( SharedPreferences preferences )
    {
        this.preferences = preferences;
    }

    public void setString( String key, String value )
    {
        preferences.edit().putString( key, value ).apply();
    }

    public String getString( String key, String fallback )
    {
        return preferences.getString( key, fallback );
    }
}
