/*
 * Carries no data; posting it signals only by its type.
 */
package com.solbeno.favread.event

import com.solbeno.favread.util.ProguardKeep

class WaitFreeConfigEvent : ProguardKeep
