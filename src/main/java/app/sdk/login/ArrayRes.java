/*
 * Holds one integer constant that login code refers to by name.
 */
package app.sdk.login;

public final class ArrayRes {
    public static final int sd_login_send_code_array = 2130903040;
}
