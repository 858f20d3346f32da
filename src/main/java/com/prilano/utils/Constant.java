package com.prilano.utils;

/**
 * Shared by the app's screens; the screens use none of its members yet, so it has none.
 */
public interface Constant {
}
