/*
 * Holds a lookup that failed for a phone string, with a reason text and an integer failure type.
 * Equality, hashing and printing all work field by field.
 */
package app.country.picker

import app.util.HashUtils

data class FailedLookup(@JvmField
                         val phone: String,
                         @JvmField
                         val reason: String,
                         @JvmField
                         val failureType: Int
) : LookupResult() {
	/**
	 * Returns true for the same instance. Otherwise the other object must be a FailedLookup whose
	 * phone, reason and failureType all match, checked in that order.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		} else if (other !is FailedLookup) {
			return false
		} else {
			if (this.phone != other.phone) {
				return false
			} else if (this.reason != other.reason) {
				return false
			} else if (this.failureType != other.failureType) {
				return false
			} else {
				return true
			}
		}
	}
	
	/**
	 * Starts from 31 times the phone's hash and folds in reason through HashUtils.combine with
	 * multiplier 31. It then adds failureType, whose Int hash is the value itself, so a type of 2
	 * adds exactly 2.
	 */
	override fun hashCode(): Int {
		val phoneHash = 31 * this.phone.hashCode()
		var result = HashUtils.combine(this.reason, phoneHash, 31)
		result = result + this.failureType.hashCode()
		return result
	}
	
	override fun toString(): String {
		val builder = StringBuilder("Fredraf(phoneNumber=")
		builder.append(this.phone)
		builder.append(", reason=")
		builder.append(this.reason)
		builder.append(", failureType=")
		builder.append(this.failureType)
		builder.append(')')
		return builder.toString()
	}
}
