package app.country.picker

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.MainScreenBinding

/*
 * The search screen's views under the names MapStateAction reads them by: the search sheet and
 * its form, the result card with the number, place, icon and the two detail blocks (found /
 * not found), and the progress row.
 */
internal val MainScreenBinding.searchCard: View get() = searchLayout
internal val MainScreenBinding.searchForm: View get() = contentLayout
internal val MainScreenBinding.searchButton: View get() = nameText
internal val MainScreenBinding.progressContainer: View get() = frameStart
internal val MainScreenBinding.resultCard: View get() = innerConstraint
internal val MainScreenBinding.resultQueryText: TextView get() = resultText
internal val MainScreenBinding.resultLocationText: TextView get() = placeholderText
internal val MainScreenBinding.resultIcon: ImageView get() = iconAppCompat
internal val MainScreenBinding.resultDetails: View get() = rowLayout
internal val MainScreenBinding.fallbackDetails: View get() = captionText
