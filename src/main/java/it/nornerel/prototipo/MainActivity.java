/*
 * Android activity that inherits all behaviour from Capacitor's BridgeActivity and adds nothing.
 */
package it.nornerel.prototipo;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
