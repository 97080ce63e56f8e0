/*
 * Declares an empty class with no members or behaviour.
 */
package com.talsavia.ptsdk.activity;

public class MainCore {
}
