/*
 * Stand-in for ShareSDK's Platform (cn.sharesdk.framework), a sharing target such as a social
 * network; the type only.
 */
package cn.sharesdk.framework;

public abstract class Platform {

    /** The action code of a share, as reported to PlatformActionListener.onComplete. */
    public static final int ACTION_SHARE = 9;
}
