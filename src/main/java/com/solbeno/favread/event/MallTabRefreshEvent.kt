/*
 * An event with no fields. Receivers act on its type alone, since every instance is alike.
 */
package com.solbeno.favread.event

import com.solbeno.favread.util.ProguardKeep

class MallTabRefreshEvent : ProguardKeep
