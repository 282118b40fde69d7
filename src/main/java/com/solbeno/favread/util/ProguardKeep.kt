/*
 * Declares an empty marker interface with no members; implementing it adds no behavior.
 */
package com.solbeno.favread.util

interface ProguardKeep
