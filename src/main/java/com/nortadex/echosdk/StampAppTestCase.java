/*
 * Declares an empty public class with no members.
 */
package com.nortadex.echosdk;

public class StampAppTestCase {
}
