/*
 * Holds four integer values that Gson fills from the JSON keys named in the @SerializedName
 * annotations. Value behaviour is written by hand: componentN for destructuring, plus copy, a
 * field-by-field equals, hashCode and toString, all over the same four fields. The sign_in_show
 * value is stored in a private field, so outside code reads it through getSignInShow or
 * component3, and both of these log trace markers.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

import app.trace.TraceLogger

class BonusQueryModel(
    @SerializedName("bonus") val bonus: Int,
    @SerializedName("sign_in_bonus") val signInBonus: Int,
    @SerializedName("sign_in_show") private val signInShow: Int,
    @SerializedName("sign_in_bonus_owo") val signInBonusOwo: Int
) : ProguardKeep {

    /**
     * Returns the private signInShow value. The trace calls run after the read, so they do not
     * change the result.
     */
    fun getSignInShow(): Int {
        val signInShow = this.signInShow
        TraceLogger.mark("oadjvb1_1693364400027")
        TraceLogger.record("tvcqxa0_1693364400027")
        return signInShow
    }

    operator fun component1(): Int {
        return bonus
    }

    operator fun component2(): Int {
        return signInBonus
    }

    operator fun component3(): Int {
        TraceLogger.visit("ubpvjd3_1693364400027")
        val signInShow = this.signInShow
        TraceLogger.visit("ubpvjd3_1693364400027")
        return signInShow
    }

    operator fun component4(): Int {
        return signInBonusOwo
    }

    /**
     * Each parameter defaults to the current value, so copy(bonus = 5) keeps the other three
     * fields unchanged.
     */
    fun copy(
        bonus: Int = this.bonus,
        signInBonus: Int = this.signInBonus,
        signInShow: Int = this.signInShow,
        signInBonusOwo: Int = this.signInBonusOwo
    ): BonusQueryModel {
        return BonusQueryModel(bonus, signInBonus, signInShow, signInBonusOwo)
    }

    /**
     * Compares the same four fields that hashCode combines, so objects that are equal also get
     * equal hash codes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BonusQueryModel) {
            return false
        }
        if (bonus != other.bonus) {
            return false
        }
        if (signInBonus != other.signInBonus) {
            return false
        }
        if (signInShow != other.signInShow) {
            return false
        }
        return signInBonusOwo == other.signInBonusOwo
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order with multiplier 31. For example, with every field
        // set to 1 the result is ((1*31+1)*31+1)*31+1 = 30784. Int overflow wraps around without
        // raising an error.
        return ((bonus * 31 + signInBonus) * 31 + signInShow) * 31 + signInBonusOwo
    }

    override fun toString(): String {
        return "BonusQueryModel(bonus=$bonus, signInBonus=$signInBonus, signInShow=$signInShow, signInBonusOwo=$signInBonusOwo)"
    }
}
