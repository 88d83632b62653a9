/*
 * Builds the section list for the view model and posts it to firstState. Three default sections
 * from string resources are merged with the given sections when enabled, and a fourth default is
 * appended last.
 */
package app.paging

import app.resources.AppResources
import app.ui2.GeofenceArea
import com.hjmobigps.location.R

class BuildSectionsAction(private val viewModel: SectionViewModel, private val enabled: Boolean, private val sections: List<GeofenceArea>) {
    suspend fun execute() {
        val context = AppResources.getContext()

        val baseSections = listOf(
            GeofenceArea("", context.getString(R.string.conlabl), 0, Double.NaN, Double.NaN),
            GeofenceArea("", context.getString(R.string.workatinc), 1, Double.NaN, Double.NaN),
            GeofenceArea("", context.getString(R.string.probcruel), 2, Double.NaN, Double.NaN)
        )

        // Only when enabled are the given sections also stored in viewModel.sections. Otherwise
        // the defaults of types 0 to 2 are merged with nothing.
        val merged = if (enabled) {
            viewModel.sections = sections
            SectionViewModel.mergeSections(viewModel, sections, baseSections)
        } else {
            SectionViewModel.mergeSections(viewModel, emptyList(), baseSections)
        }

        // This is added after mergeSections has sorted the list, so the type-3 entry always ends
        // up last.
        merged.add(
            GeofenceArea(
                "",
                AppResources.getContext().getString(R.string.natigibl),
                3,
                Double.NaN,
                Double.NaN
            )
        )

        viewModel.firstState.postValue(merged)
    }
}
