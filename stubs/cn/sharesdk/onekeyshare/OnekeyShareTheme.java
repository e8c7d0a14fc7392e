/* Plain stand-in for ShareSDK's one-key share (cn.sharesdk.onekeyshare): the panel's look. */
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
    CLASSIC
}
