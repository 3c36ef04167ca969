/*
 * Process-wide flags for sound, vibration and whether countdown ticks advance.
 */
package com.sylarex.emojis;

public class VariablesGlobales{
	public static boolean musica;
	public static boolean vibracion;
	
	public static boolean countdown = true;
}
