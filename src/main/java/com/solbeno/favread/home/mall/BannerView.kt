/*
 * Declares a BannerViewPager typed to BannerItem data, with the three standard view constructors
 * so it can be built from code or inflated from XML layouts.
 */
package com.solbeno.favread.home.mall

import android.content.Context
import android.util.AttributeSet
import com.solbeno.favread.net.service.BannerItem
import com.zhpan.bannerview.BannerViewPager

class BannerView : BannerViewPager<BannerItem> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
