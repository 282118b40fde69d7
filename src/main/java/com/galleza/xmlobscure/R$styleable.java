/*
 * Groups the four attribute identifiers into one array, with a constant giving each attribute's
 * position in it.
 */
package com.galleza.xmlobscure;

public final class R$styleable {
    public final static int[] obscure = { 2130969392, 2130969393, 2130969394, 2130969395 };
    /**
     * For example, obscure_oc is 2, which selects 2130969394 from the array.
     */
    public final static int obscure_oa = 0;
    public final static int obscure_ob = 1;
    public final static int obscure_oc = 2;
    public final static int obscure_od = 3;

    private R$styleable() {}
}
