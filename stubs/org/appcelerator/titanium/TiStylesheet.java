package org.appcelerator.titanium;

/**
 * Stand-in for the Titanium mobile framework: the base of an app's compiled stylesheet.
 */
public class TiStylesheet
{
}
