/*
 * Final class with no members, so it declares no values at all.
 */
package com.ralverel.app;

public final class R$string {
}
