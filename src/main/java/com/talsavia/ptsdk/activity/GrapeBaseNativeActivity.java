/*
 * Adds nothing; it only inherits the AppHolder registration done on creation.
 */
package com.talsavia.ptsdk.activity;

public class GrapeBaseNativeActivity extends GrapeBaseActivity {
}
