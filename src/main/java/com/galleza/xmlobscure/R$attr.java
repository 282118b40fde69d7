/*
 * Holds integer identifiers for four attributes, the same values listed in R$styleable's obscure
 * array.
 */
package com.galleza.xmlobscure;

public final class R$attr {
    public final static int oa = 2130969392;
    public final static int ob = 2130969393;
    public final static int oc = 2130969394;
    public final static int od = 2130969395;

    private R$attr() {}
}
