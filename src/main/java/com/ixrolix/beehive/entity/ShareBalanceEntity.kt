/*
 * Holds share balance, withdrawal eligibility, audit message and commission, and writes equals,
 * hashCode and toString by hand because its Array field would otherwise be compared and printed by
 * reference.
 */
package com.ixrolix.beehive.entity

data class ShareBalanceEntity(
	var shareBalance: Double,
	var canWithdraw: Boolean,
	var withDrawDescription: Array<String>,
	var auditMsg: String,
	var commission: Int
)
{
	override fun equals(other: Any?): Boolean
	{
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as ShareBalanceEntity

		if (shareBalance != other.shareBalance) return false
		if (canWithdraw != other.canWithdraw) return false
		// contentEquals compares the arrays element by element, so two instances holding equal
		// strings in separate arrays count as equal.
		if (!withDrawDescription.contentEquals(other.withDrawDescription)) return false
		if (auditMsg != other.auditMsg) return false
		if (commission != other.commission) return false

		return true
	}

	override fun hashCode(): Int
	{
		var result = shareBalance.hashCode()
		result = 31 * result + canWithdraw.hashCode()
		// contentHashCode keeps the hash consistent with the element-wise equals above.
		result = 31 * result + withDrawDescription.contentHashCode()
		result = 31 * result + auditMsg.hashCode()
		result = 31 * result + commission
		return result
	}

	override fun toString(): String
	{
		return "ShareBalanceEntity(shareBalance=$shareBalance, canWithdraw=$canWithdraw, withDrawDescription=${withDrawDescription.contentToString()}, auditMsg=$auditMsg, commission=$commission)"
	}
}
