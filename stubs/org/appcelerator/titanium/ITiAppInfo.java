package org.appcelerator.titanium;

/**
 * Stand-in for the Titanium mobile framework: the app metadata an application reports to it.
 */
public interface ITiAppInfo
{
    String getId();

    String getName();

    String getVersion();

    String getPublisher();

    String getUrl();

    String getCopyright();

    String getDescription();

    String getIcon();

    boolean isAnalyticsEnabled();

    String getGUID();

    boolean isFullscreen();

    boolean isNavBarHidden();
}
