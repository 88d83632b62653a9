package app.ads.ui

import app.binding.AnimatedPanelBinding

/**
 * Holds an ad panel's [binding] (frame, placeholder and loading animation) while its ad loads;
 * BindingInvoker kind 1 hides the panel's loading overlay once the ad is in place.
 */
class PanelHolder(@JvmField val binding: AnimatedPanelBinding)
