// Stand-in for MoreType (com.werb.library), which Maven Central does not serve: the layout a view holder inflates.
// Kotlin, so that Kotlin holders can pass the id both by position and as layoutId = ...
package com.werb.library.link

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class LayoutID(val layoutId: Int)
