/*
 * Runs one of several actions for a MaltrfosteActivity screen, chosen by caseId: 0 inflates and
 * checks the pager layout, 1 lists the four indicator images, 2 closes the screen, and any other
 * value hides the loading overlay. inflateBinding looks up each required child of the freshly
 * inflated layout in a fixed order. It stops at the first missing child and raises an error naming
 * that view's resource. The binding object is built only once every lookup has passed.
 */
package app.ui4

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2
import app.binding.PagerLayoutBinding
import app.location.LoadingOverlay
import app.ui6.LayoutBinding
import app.views.ViewFinder as ChildViews
import strings.StringDecoder
import keys.ByteKeys
import com.airbnb.lottie.LottieAnimationView
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.aversen.figuhel.MaltrfosteActivity

/**
 * Each instance is fixed to one caseId at construction, and invoke returns a binding, a list of
 * images, or Unit depending on it.
 */
class ScreenBinder(
		@JvmField
		val activity: MaltrfosteActivity,
		
		@JvmField
		val caseId: Int
) : Function0<Any?> {
	override fun invoke(): Any? {
		when (caseId) {
			// Each call inflates a new, detached layout, so calling case 0 twice yields two
			// separate view trees.
			0 -> return inflateBinding(activity)
			
			1 -> return indicatorImages(activity)
			
			// Finishing returns Unit, so a caller using this case gets no value back.
			2 -> {
				activity.finish()
				return Unit
			}
			
			else -> {
				val staticActions = LoadingOverlay.pendingCallbacks
				// These views come from the activity's existing binding, so that binding must
				// already be set before this case runs.
				val frameMiddle = activity.binding.frameMiddle
				val frameEnd = activity.binding.frameEnd
				val animation = activity.binding.animation
				
				
				// All three views go to LoadingOverlay together, so the middle frame, end frame
				// and animation are hidden in one step.
				LoadingOverlay.hideLoading(frameMiddle,frameEnd,animation)
				return Unit
			}
		}//closing when
	}//closing invoke
}

/**
 * Returns the images in the fixed order top, left, right, bottom. The !! throws on a null
 * activity, but invoke always passes its non-null property.
 */
private fun indicatorImages(activity: MaltrfosteActivity?): List<AppCompatImageView> {
	return listOf(
			activity!!.binding.imageTop,
			activity.binding.imageLeft,
			activity.binding.imageRight,
			activity.binding.imageBottom
	)
}

// Throws for a view that the inflated layout is missing
private fun <T> throwAdapterCreationException(view: View, id: Int): T {
	// The full resource name of the failed id goes into the message, so the error shows which view
	// was absent. The generic return type lets each caller use the call as its return expression.
	val resourceName = view.resources.getResourceName(id)
	throw NullPointerException(StringDecoder.decode(ByteArray(0), ByteKeys.key) + resourceName)
}

/**
 * Inflates the layout and then checks seventeen child ids one after another. Because of the
 * nesting, when several views are missing only the first in this order is reported. The children
 * at i, i5, i8 and i15 only have to exist and are not stored in the binding.
 */
private fun inflateBinding(activity: MaltrfosteActivity): PagerLayoutBinding? {
	// With a null root and attach set to false, the view gets no parent layout params and is not
	// added to any hierarchy.
	val inflate = activity.layoutInflater.inflate(R.layout.eruplack, null, false)
	val i = R.id.appcompatimageview_visible_224
	// Every step below follows one pattern: look up the id, cast to the expected type, go deeper
	// on success, or else throw naming that id. For example, if i and i2 are found but i3 is not,
	// the error names i3's resource and no later id is looked up.
	if (ChildViews.findChildViewById(i, inflate) as AppCompatImageView? != null) {
		val i2 = R.id.attrina
		// The cast is nullable, so a missing view gives null and the named error. A view that
		// exists with a different class fails here with a ClassCastException instead.
		val findViewById = ChildViews.findChildViewById(i2, inflate) as AppCompatImageView?
		if (findViewById != null) {
			val i3 = R.id.contrlusiv
			val findViewById2 = ChildViews.findChildViewById(i3, inflate) as FrameLayout?
			if (findViewById2 != null) {
				val i4 = R.id.deplerenc
				val findViewById3 = ChildViews.findChildViewById(i4, inflate) as FrameLayout?
				if (findViewById3 != null) {
					val i5 = R.id.dubioximu
					if (ChildViews.findChildViewById(i5, inflate) as NestedScrollView? != null) {
						val i6 = R.id.extrtivat
						val findViewById4 = ChildViews.findChildViewById(i6, inflate) as LottieAnimationView?
						if (findViewById4 != null) {
							val i7 = R.id.grautic
							val findViewById5 = ChildViews.findChildViewById(i7, inflate) as AppCompatImageView?
							if (findViewById5 != null) {
								val i8 = R.id.latlavou
								if (ChildViews.findChildViewById(i8, inflate) as LinearLayoutCompat? != null) {
									val i9 = R.id.onscipa
									val findViewById6 = ChildViews.findChildViewById(i9, inflate) as AppCompatImageView?
									if (findViewById6 != null) {
										val i10 = R.id.percteu
										// This child is looked up without a type cast, and its
										// binding is built right away, before the later views are
										// checked.
										val findViewById7 = ChildViews.findChildViewById(i10, inflate)
										if (findViewById7 != null) {
											val includedBinding = LayoutBinding.bind(findViewById7)
											val i11 = R.id.promuou
											// The pager is stored in the binding along with the
											// text view and frames that follow.
											val findViewById8 = ChildViews.findChildViewById(i11, inflate) as ViewPager2?
											if (findViewById8 != null) {
												val i12 = R.id.regller
												val findViewById9 = ChildViews.findChildViewById(i12, inflate) as AppCompatTextView?
												if (findViewById9 != null) {
													val i13 = R.id.resiatio
													val findViewById10 = ChildViews.findChildViewById(i13, inflate) as AppCompatImageView?
													if (findViewById10 != null) {
														val i14 = R.id.search_frame_zone
														val findViewById11 = ChildViews.findChildViewById(i14, inflate) as FrameLayout?
														if (findViewById11 != null) {
															val i15 = R.id.surgtio
															if (ChildViews.findChildViewById(i15, inflate) as LinearLayout? != null) {
																val i16 = R.id.undeiou
																val findViewById12 = ChildViews.findChildViewById(i16, inflate) as FrameLayout?
																if (findViewById12 != null) {
																	val i17 = R.id.view_outer_354
																	// The last child is kept as a plain View with no
																	// cast.
																	val findViewById13 = ChildViews.findChildViewById(i17, inflate)
																	// Only here, after all seventeen lookups have
																	// passed, is the binding built. The root is cast to
																	// ConstraintLayout, so a layout with a different
																	// root type throws at this point.
																	if (findViewById13 != null) {
																		//Null-Check
																		return PagerLayoutBinding(
																				inflate as ConstraintLayout,
																				findViewById,
																				findViewById2,
																				findViewById3,
																				findViewById4,
																				findViewById5,
																				findViewById6,
																				includedBinding,
																				findViewById8,
																				findViewById9,
																				findViewById10,
																				findViewById11,
																				findViewById12,
																				findViewById13
																		)
																	} else {
																		//Null-Check
																		return throwAdapterCreationException<PagerLayoutBinding?>(inflate, i17)
																	}
																} else {
																	//Null-Check
																	return throwAdapterCreationException<PagerLayoutBinding?>(inflate, i16)
																}
															} else {
																//Null-Check
																return throwAdapterCreationException<PagerLayoutBinding?>(inflate, i15)
															}
														} else {
															//Null-Check
															return throwAdapterCreationException<PagerLayoutBinding?>(inflate, i14)
														}
													} else {
														//Null-Check
														return throwAdapterCreationException<PagerLayoutBinding?>(inflate, i13)
													}
												} else {
													//Null-Check
													return throwAdapterCreationException<PagerLayoutBinding?>(inflate, i12)
												}
											} else {
												//Null-Check
												return throwAdapterCreationException<PagerLayoutBinding?>(inflate, i11)
											}
										} else {
											//Null-Check
											return throwAdapterCreationException<PagerLayoutBinding?>(inflate, i10)
										}
									} else {
										//Null-Check
										return throwAdapterCreationException<PagerLayoutBinding?>(inflate, i9)
									}
								} else {
									//Null-Check
									return throwAdapterCreationException<PagerLayoutBinding?>(inflate, i8)
								}
							} else {
								//Null-Check
								return throwAdapterCreationException<PagerLayoutBinding?>(inflate, i7)
							}
						} else {
							//Null-Check
							return throwAdapterCreationException<PagerLayoutBinding?>(inflate, i6)
						}
					} else {
						//Null-Check
						return throwAdapterCreationException<PagerLayoutBinding?>(inflate, i5)
					}
				} else {
					//Null-Check
					return throwAdapterCreationException<PagerLayoutBinding?>(inflate, i4)
				}
			} else {
				//Null-Check
				return throwAdapterCreationException<PagerLayoutBinding?>(inflate, i3)
			}
		} else {
			//Null-Check
			return throwAdapterCreationException<PagerLayoutBinding?>(inflate, i2)
		}
	} else {
		//Null-Check
		return throwAdapterCreationException<PagerLayoutBinding?>(inflate, i)
	}
}
