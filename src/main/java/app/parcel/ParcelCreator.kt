/*
 * Rebuilds objects from a Parcel, and creates typed arrays for them, for one of thirty parcelable
 * types chosen by the integer kind fixed at construction. Most kinds read a tagged record. Each
 * int header carries a field id in its low 16 bits, and the matching branch reads that value
 * through o0_2. Headers with ids a branch does not know are handed to o0_2.p, and o0_2.i is called
 * with the end offset once the loop stops. Other kinds read plain values in a fixed order, or pass
 * the parcel to a type's own constructor or creator. The companion writeRequest emits the tagged
 * layout that kind 28 reads back, so the two must agree on field ids.
 */
package app.parcel

import android.accounts.Account
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.a0_2
import androidx.fragment.app.f0_2
import androidx.fragment.app.i0_2
import androidx.recyclerview.widget.F_2
import androidx.recyclerview.widget.y0_2
import androidx.recyclerview.widget.z0_2
import androidx.versionedparcelable.ParcelImpl

import K0.c_2

import app.intentrequest.IntentSenderRequest

import c1.f

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.J_2
import com.google.android.gms.common.internal.h_2
import com.google.android.gms.common.internal.i_2
import com.google.android.gms.common.internal.p_2
import com.google.android.gms.common.internal.r
import com.google.android.gms.common.internal.s_2
import com.google.android.gms.common.internal.y_2
import com.google.android.gms.common.internal.z_2
import com.google.android.gms.internal.mlkit_vision_barcode.o0_2
import com.google.android.gms.internal.mlkit_vision_barcode.p0_2

import java.util.ArrayList

/**
 * Parcelable creator shared by several parcelable types; [kind] selects the type.
 */
class ParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any>
{

	/**
	 * Returns an array of nulls typed to match what createFromParcel builds for the same kind. Any
	 * kind outside 0..28, negatives included, falls to the last branch, so kind 40 with size 3
	 * gives an array of three null h1.b_2 slots.
	 */
	override fun newArray(size: Int): Array<out Any?> = when (kind)
	{
		0 -> arrayOfNulls<c_2>(size)
		1 -> arrayOfNulls<GoogleSignInAccount>(size)
		2 -> arrayOfNulls<N0.b_2>(size)
		3 -> arrayOfNulls<N0.d_2>(size)
		4 -> arrayOfNulls<R0.a_2>(size)
		5 -> arrayOfNulls<R0.b_2>(size)
		6 -> arrayOfNulls<R0.c_2>(size)
		7 -> arrayOfNulls<androidx.fragment.app.b_2>(size)
		8 -> arrayOfNulls<androidx.fragment.app.c_2>(size)
		9 -> arrayOfNulls<a0_2>(size)
		10 -> arrayOfNulls<f0_2>(size)
		11 -> arrayOfNulls<i0_2>(size)
		12 -> arrayOfNulls<F_2>(size)
		13 -> arrayOfNulls<y0_2>(size)
		14 -> arrayOfNulls<z0_2>(size)
		15 -> arrayOfNulls<c.a_2>(size)
		16 -> arrayOfNulls<IntentSenderRequest>(size)
		17 -> arrayOfNulls<ParcelImpl>(size)
		18 -> arrayOfNulls<f>(size)
		19 -> arrayOfNulls<Scope>(size)
		20 -> arrayOfNulls<Status>(size)
		21 -> arrayOfNulls<s_2>(size)
		22 -> arrayOfNulls<p_2>(size)
		23 -> arrayOfNulls<y_2>(size)
		24 -> arrayOfNulls<z_2>(size)
		25 -> arrayOfNulls<r>(size)
		26 -> arrayOfNulls<J_2>(size)
		27 -> arrayOfNulls<h_2>(size)
		28 -> arrayOfNulls<i_2>(size)
		else -> arrayOfNulls<h1.b_2>(size)
	}


	/**
	 * Dispatches on kind once per call. Every branch assumes the parcel is positioned at the start
	 * of this object's data and reads forward from there.
	 */
	override fun createFromParcel(parcel: Parcel): Any = when (kind)
	{
		0 ->
		{
			// The value from o0_2.q serves as the record's end offset. The loop keeps reading
			// headers while dataPosition is below it, so any field absent from the record keeps
			// the default set just below.
			val end = o0_2.q(parcel)
			var intField2 = 0
			var stringField1: String? = null
			while (parcel.dataPosition() < end)
			{
				val header = parcel.readInt()
				// Only the low 16 bits select the field, so a header of 0x00080002 masks to 2 and
				// fills intField2. The full header is still passed to each reader call.
				when ((header and 65535).toChar())
				{
					'\u0001' -> stringField1 = o0_2.d(header, parcel)
					'\u0002' -> intField2 = o0_2.m(header, parcel)
					else -> o0_2.p(header, parcel)
				}
			}
			// Runs only after the loop stops, with the same end offset the loop compared against.
			o0_2.i(end, parcel)
			// Argument order differs from id order: the string from id 1 comes first and the int
			// from id 2 second.
			c_2(stringField1, intField2)
		}

		1 ->
		{
			val end = o0_2.q(parcel)
			var intField1 = 0
			var stringField2: String? = null
			var stringField3: String? = null
			var stringField4: String? = null
			var stringField5: String? = null
			var uri: Uri? = null
			var stringField7: String? = null
			var stringField9: String? = null
			// Filled from a list of Scope elements built with Scope.CREATOR; it stays null when id
			// 10 is absent.
			var scopes: ArrayList<Scope>? = null
			var stringField11: String? = null
			var stringField12: String? = null
			// Stays 0 when the record has no id 8.
			var longField8 = 0L

			while (parcel.dataPosition() < end)
			{
				val header = parcel.readInt()
				when ((header and 65535).toChar())
				{
					'\u0001' -> intField1 = o0_2.m(header, parcel)
					'\u0002' -> stringField2 = o0_2.d(header, parcel)
					'\u0003' -> stringField3 = o0_2.d(header, parcel)
					'\u0004' -> stringField4 = o0_2.d(header, parcel)
					'\u0005' -> stringField5 = o0_2.d(header, parcel)
					'\u0006' -> uri = o0_2.c(parcel, header, Uri.CREATOR) as Uri?
					'\u0007' -> stringField7 = o0_2.d(header, parcel)
					'\u0008' -> longField8 = o0_2.n(header, parcel)
					'\t'      -> stringField9 = o0_2.d(header, parcel)
					'\n' -> scopes = o0_2.h(parcel, header, Scope.CREATOR) as ArrayList<Scope>?
					'\u000b' -> stringField11 = o0_2.d(header, parcel)
					'\u000c' -> stringField12 = o0_2.d(header, parcel)
					else -> o0_2.p(header, parcel)
				}
			}
			o0_2.i(end, parcel)
			// Arguments follow ids 1 to 12 in order, so the long from id 8 sits between the
			// strings from ids 7 and 9.
			GoogleSignInAccount(intField1, stringField2, stringField3, stringField4, stringField5, uri, stringField7, longField8, stringField9, scopes, stringField11, stringField12)
		}

		2 ->
		{
			val end = o0_2.q(parcel)
			var intField1 = 0
			var pendingIntent: PendingIntent? = null
			var stringField4: String? = null
			var intField2 = 0
			while (parcel.dataPosition() < end)
			{
				val header = parcel.readInt()
				when ((header and 65535).toChar())
				{
					'\u0001' -> intField1 = o0_2.m(header, parcel)
					'\u0002' -> intField2 = o0_2.m(header, parcel)
					'\u0003' -> pendingIntent = o0_2.c(parcel, header, PendingIntent.CREATOR) as PendingIntent?
					'\u0004' -> stringField4 = o0_2.d(header, parcel)
					else -> o0_2.p(header, parcel)
				}
			}
			o0_2.i(end, parcel)
			// Arguments are passed as ids 1, 2, 3, 4, even though the variables are declared in
			// another order.
			N0.b_2(intField1, intField2, pendingIntent, stringField4)
		}

		3 ->
		{
			val end = o0_2.q(parcel)
			// Defaults to -1 rather than 0, so a record without id 3 passes -1 to N0.d_2.
			var longField3 = -1L
			var intField2 = 0
			var stringField1: String? = null
			while (parcel.dataPosition() < end)
			{
				val header = parcel.readInt()
				when ((header and 65535).toChar())
				{
					'\u0001' -> stringField1 = o0_2.d(header, parcel)
					'\u0002'  -> intField2 = o0_2.m(header, parcel)
					'\u0003' -> longField3 = o0_2.n(header, parcel)
					else -> o0_2.p(header, parcel)
				}
			}
			o0_2.i(end, parcel)
			// Arguments are passed as id 2, then id 3, then id 1.
			N0.d_2(intField2, longField3, stringField1)
		}

		4 ->
		{
			val end = o0_2.q(parcel)
			// Stays false when id 1 is absent.
			var booleanField1 = false
			var intField2 = 0
			while (parcel.dataPosition() < end)
			{
				val header = parcel.readInt()
				when ((header and 65535).toChar())
				{
					'\u0001'  -> booleanField1 = o0_2.j(header, parcel)
					'\u0002'  -> intField2 = o0_2.m(header, parcel)
					else -> o0_2.p(header, parcel)
				}
			}
			o0_2.i(end, parcel)
			R0.a_2(booleanField1, intField2)
		}

		5 ->
		{
			val end = o0_2.q(parcel)
			var pendingIntent: PendingIntent? = null
			while (parcel.dataPosition() < end)
			{
				val header = parcel.readInt()
				// This is a single-field record: only id 1 is kept, and every other header goes to
				// o0_2.p.
				if ((header and 65535).toChar() == '\u0001') pendingIntent = o0_2.c(parcel, header, PendingIntent.CREATOR) as PendingIntent? else o0_2.p(header, parcel)
			}
			o0_2.i(end, parcel)
			R0.b_2(pendingIntent)
		}

		6 ->
		{
			var intField1 = 0
			val end = o0_2.q(parcel)
			var booleanField2 = false
			while (parcel.dataPosition() < end)
			{
				val header = parcel.readInt()
				when ((header and 65535).toChar())
				{
					'\u0001'  -> intField1 = o0_2.m(header, parcel)
					'\u0002'  -> booleanField2 = o0_2.j(header, parcel)
					else -> o0_2.p(header, parcel)
				}
			}
			o0_2.i(end, parcel)
			// Arguments are passed in id order: the int from id 1, then the boolean from id 2.
			R0.c_2(intField1, booleanField2)
		}

		// Kinds 7, 8, 11 and 15 leave all reading to constructors that take the parcel directly.
		7 -> androidx.fragment.app.b_2(parcel)
		8 -> androidx.fragment.app.c_2(parcel)
		9 ->
		{
			// Uses a plain layout with no headers: a string, then an int, in the order the writer
			// must use.
			val info = a0_2()
			info.c = parcel.readString()
			info.n = parcel.readInt()
			info
		}

		10 ->
		{
			// Reads in strict order: two string lists, a typed array built with the kind 7 type's
			// creator, an int, a string, a string list, and two typed lists built with the kind 8
			// and kind 9 creators. Reordering these reads without changing the writer misaligns
			// every later read.
			val state = f0_2()
			state.q = null
			state.r = ArrayList()
			state.s = ArrayList()
			state.c = parcel.createStringArrayList()
			state.n = parcel.createStringArrayList()
			state.o = parcel.createTypedArray(androidx.fragment.app.b_2.CREATOR)
			state.p = parcel.readInt()
			state.q = parcel.readString()
			state.r = parcel.createStringArrayList()
			state.s = parcel.createTypedArrayList(androidx.fragment.app.c_2.CREATOR)
			state.t = parcel.createTypedArrayList(a0_2.CREATOR)
			state
		}

		11 -> i0_2(parcel)
		12 ->
		{
			val state = F_2()
			state.c = parcel.readInt()
			state.n = parcel.readInt()
			// Booleans are stored as ints, and only the exact value 1 gives true, so 2 reads as
			// false.
			state.o = parcel.readInt() == 1
			state
		}

		13 ->
		{
			val state = y0_2()
			state.c = parcel.readInt()
			state.n = parcel.readInt()
			state.p = parcel.readInt() == 1
			// The count comes before the ints. When it is zero or negative, no array is created
			// and state.o is not assigned here.
			val length = parcel.readInt()
			if (length > 0)
			{
				val values = IntArray(length)
				state.o = values
				// Parcel.readIntArray reads its own length prefix and throws if it differs from
				// the array size, so the stream carries the count once before that prefix as well.
				parcel.readIntArray(values)
			}
			state
		}

		14 ->
		{
			val state = z0_2()
			state.c = parcel.readInt()
			state.n = parcel.readInt()
			val length = parcel.readInt()
			// Unlike kind 13, the count itself is stored in state.o even when it is 0. The array
			// goes to state.p only when the count is positive.
			state.o = length
			if (length > 0)
			{
				val values = IntArray(length)
				state.p = values
				parcel.readIntArray(values)
			}
			val secondLength = parcel.readInt()
			// The second count and array follow the same rule, landing in q and r.
			state.q = secondLength
			if (secondLength > 0)
			{
				val secondValues = IntArray(secondLength)
				state.r = secondValues
				parcel.readIntArray(secondValues)
			}
			// Three flags follow both arrays, and each is true only for the int 1.
			state.t = parcel.readInt() == 1
			state.u = parcel.readInt() == 1
			state.v = parcel.readInt() == 1
			// Elements are loaded with the class loader of y0_2, so a list holding y0_2 entries
			// can be rebuilt.
			state.s = parcel.readArrayList(y0_2::class.java.classLoader)
			state
		}

		15 -> c.a_2(parcel)
		// The IntentSender is asserted non-null, so a null in that slot throws
		// NullPointerException here. The Intent may be null, and two ints follow it.
		16 -> IntentSenderRequest(
			parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!,
			parcel.readParcelable<Intent>(Intent::class.java.classLoader),
			parcel.readInt(),
			parcel.readInt()
		)

		// Delegates entirely to ParcelImpl's own creator.
		17 -> ParcelImpl.CREATOR.createFromParcel(parcel)
		18 ->
		{
			val end = o0_2.q(parcel)
			var longField1 = 0L
			var longField2 = 0L
			var stringField4: String? = null
			var stringField5: String? = null
			var stringField6: String? = null
			var bundle: Bundle? = null
			var stringField8: String? = null
			// Id 3 is a boolean declared last, yet the constructor receives it third.
			var booleanField3 = false
			while (parcel.dataPosition() < end)
			{
				val header = parcel.readInt()
				when ((header and 65535).toChar())
				{
					'\u0001' -> longField1 = o0_2.n(header, parcel)
					'\u0002' -> longField2 = o0_2.n(header, parcel)
					'\u0003' -> booleanField3 = o0_2.j(header, parcel)
					'\u0004' -> stringField4 = o0_2.d(header, parcel)
					'\u0005' -> stringField5 = o0_2.d(header, parcel)
					'\u0006' -> stringField6 = o0_2.d(header, parcel)
					'\u0007' -> bundle = o0_2.a(header, parcel)
					'\b' -> stringField8 = o0_2.d(header, parcel)
					else -> o0_2.p(header, parcel)
				}
			}
			o0_2.i(end, parcel)
			// Arguments follow ids 1 to 8 in order.
			f(longField1, longField2, booleanField3, stringField4, stringField5, stringField6, bundle, stringField8)
		}

		19 ->
		{
			val end = o0_2.q(parcel)
			var intField1 = 0
			var stringField2: String? = null
			while (parcel.dataPosition() < end)
			{
				val header = parcel.readInt()
				when ((header and 65535).toChar())
				{
					'\u0001' -> intField1 = o0_2.m(header, parcel)
					'\u0002' -> stringField2 = o0_2.d(header, parcel)
					else -> o0_2.p(header, parcel)
				}
			}
			o0_2.i(end, parcel)
			Scope(intField1, stringField2)
		}

		20 ->
		{
			val end = o0_2.q(parcel)
			var intField1 = 0
			var stringField2: String? = null
			var pendingIntent: PendingIntent? = null
			var connectionResult: N0.b_2? = null
			while (parcel.dataPosition() < end)
			{
				val header = parcel.readInt()
				when ((header and 65535).toChar())
				{
					'\u0001' -> intField1 = o0_2.m(header, parcel)
					'\u0002' -> stringField2 = o0_2.d(header, parcel)
					'\u0003' -> pendingIntent = o0_2.c(parcel, header, PendingIntent.CREATOR) as PendingIntent?
					'\u0004' -> connectionResult = o0_2.c(parcel, header, N0.b_2.CREATOR) as N0.b_2?
					else -> o0_2.p(header, parcel)
				}
			}
			o0_2.i(end, parcel)
			// The nested value at id 4 is read with N0.b_2's creator, the same type that kind 2
			// builds.
			Status(intField1, stringField2, pendingIntent, connectionResult)
		}

		21 ->
		{
			val end = o0_2.q(parcel)
			var intField1 = 0
			var entries: ArrayList<p_2>? = null
			while (parcel.dataPosition() < end)
			{
				val header = parcel.readInt()
				when ((header and 65535).toChar())
				{
					'\u0001'  -> intField1 = o0_2.m(header, parcel)
					'\u0002' -> entries = o0_2.h(parcel, header, p_2.CREATOR) as ArrayList<p_2>?
					else -> o0_2.p(header, parcel)
				}
			}
			o0_2.i(end, parcel)
			// Arguments are reversed from id order, list first and int second. A missing id 2
			// passes null.
			s_2(entries, intField1)
		}

		22 ->
		{
			val end = o0_2.q(parcel)
			var intField1 = 0
			var intField2 = 0
			var intField3 = 0
			var longField4 = 0L
			var longField5 = 0L
			var stringField6: String? = null
			var stringField7: String? = null
			var intField8 = 0
			// This is the only int here that defaults to -1, so a record without id 9 gives -1 as
			// the last argument.
			var intField9 = -1
			while (parcel.dataPosition() < end)
			{
				val header = parcel.readInt()
				when ((header and 65535).toChar())
				{
					'\u0001' -> intField1 = o0_2.m(header, parcel)
					'\u0002'  -> intField2 = o0_2.m(header, parcel)
					'\u0003' -> intField3 = o0_2.m(header, parcel)
					'\u0004' -> longField4 = o0_2.n(header, parcel)
					'\u0005' -> longField5 = o0_2.n(header, parcel)
					'\u0006' -> stringField6 = o0_2.d(header, parcel)
					'\u0007' -> stringField7 = o0_2.d(header, parcel)
					'\b' -> intField8 = o0_2.m(header, parcel)
					'\t'-> intField9 = o0_2.m(header, parcel)
					else -> o0_2.p(header, parcel)
				}
			}
			o0_2.i(end, parcel)
			p_2(intField1, intField2, intField3, longField4, longField5, stringField6, stringField7, intField8, intField9)
		}

		23 ->
		{
			val end = o0_2.q(parcel)
			var intField1 = 0
			var account: Account? = null
			var signInAccount: GoogleSignInAccount? = null
			var intField3 = 0
			while (parcel.dataPosition() < end)
			{
				val header = parcel.readInt()
				when ((header and 65535).toChar())
				{
					'\u0001'  -> intField1 = o0_2.m(header, parcel)
					'\u0002' -> account = o0_2.c(parcel, header, Account.CREATOR) as Account?
					'\u0003'  -> intField3 = o0_2.m(header, parcel)
					'\u0004' -> signInAccount = o0_2.c(parcel, header, GoogleSignInAccount.CREATOR) as GoogleSignInAccount?
					else -> o0_2.p(header, parcel)
				}
			}
			o0_2.i(end, parcel)
			// Arguments are passed in id order, with the nested Account from id 2 and the
			// GoogleSignInAccount from id 4 each read through its CREATOR.
			y_2(intField1, account, intField3, signInAccount)
		}

		24 ->
		{
			val end = o0_2.q(parcel)
			var intField1 = 0
			var binder: IBinder? = null
			var connectionResult: N0.b_2? = null
			var booleanField4 = false
			var booleanField5 = false
			while (parcel.dataPosition() < end)
			{
				val header = parcel.readInt()
				when ((header and 65535).toChar())
				{
					'\u0001' -> intField1 = o0_2.m(header, parcel)
					'\u0002' -> binder = o0_2.l(header, parcel)
					'\u0003' -> connectionResult = o0_2.c(parcel, header, N0.b_2.CREATOR) as N0.b_2?
					'\u0004' -> booleanField4 = o0_2.j(header, parcel)
					'\u0005' -> booleanField5 = o0_2.j(header, parcel)
					else -> o0_2.p(header, parcel)
				}
			}
			o0_2.i(end, parcel)
			// Arguments are passed in id order; the binder from id 2 and the nested N0.b_2 from id
			// 3 stay null when absent.
			z_2(intField1, binder, connectionResult, booleanField4, booleanField5)
		}

		25 ->
		{
			val end = o0_2.q(parcel)
			var intField1 = 0
			var booleanField2 = false
			var booleanField3 = false
			var intField4 = 0
			var intField5 = 0
			while (parcel.dataPosition() < end)
			{
				val header = parcel.readInt()
				when ((header and 65535).toChar())
				{
					'\u0001' -> intField1 = o0_2.m(header, parcel)
					'\u0002'  -> booleanField2 = o0_2.j(header, parcel)
					'\u0003'  -> booleanField3 = o0_2.j(header, parcel)
					'\u0004' -> intField4 = o0_2.m(header, parcel)
					'\u0005' -> intField5 = o0_2.m(header, parcel)
					else -> o0_2.p(header, parcel)
				}
			}
			o0_2.i(end, parcel)
			r(intField1, booleanField2, booleanField3, intField4, intField5)
		}

		26 ->
		{
			val end = o0_2.q(parcel)
			var intField3 = 0
			var bundle: Bundle? = null
			var features: Array<N0.d_2>? = null
			var config: h_2? = null
			while (parcel.dataPosition() < end)
			{
				val header = parcel.readInt()
				when ((header and 65535).toChar())
				{
					'\u0001'  -> bundle = o0_2.a(header, parcel)
					'\u0002' -> features = o0_2.g(parcel, header, N0.d_2.CREATOR) as Array<N0.d_2>?
					'\u0003'  -> intField3 = o0_2.m(header, parcel)
					'\u0004' -> config = o0_2.c(parcel, header, h_2.CREATOR) as h_2?
					else -> o0_2.p(header, parcel)
				}
			}
			o0_2.i(end, parcel)
			// J_2 is built with no arguments and filled afterward: c from id 1, n from id 2, o
			// from id 3 and p from id 4. Any absent id leaves null, or 0 for o.
			J_2().also {
				it.c = bundle
				it.n = features
				it.o = intField3
				it.p = config
			}
		}

		27 ->
		{
			val end = o0_2.q(parcel)
			var config: r? = null
			var booleanField2 = false
			var booleanField3 = false
			var intArray4: IntArray? = null
			var intField5 = 0
			var intArray6: IntArray? = null
			while (parcel.dataPosition() < end)
			{
				val header = parcel.readInt()
				when ((header and 65535).toChar())
				{
					'\u0001' -> config = o0_2.c(parcel, header, r.CREATOR) as r?
					'\u0002' -> booleanField2 = o0_2.j(header, parcel)
					'\u0003' -> booleanField3 = o0_2.j(header, parcel)
					'\u0004' ->
					{
						// Takes the field's byte size from the header and saves the start
						// position. This lets the cursor move past exactly that many bytes
						// afterward, whatever createIntArray consumed.
						val size = o0_2.o(header, parcel)
						val dataPosition = parcel.dataPosition()
						// A size of 0 means no array data is present, so the array stays null and
						// nothing is read.
						intArray4 = if (size == 0) null else parcel.createIntArray()
						// For example, with a size of 12 and the data starting at position 100,
						// the next header is read at 112.
						parcel.setDataPosition(dataPosition + size)
					}

					'\u0005' -> intField5 = o0_2.m(header, parcel)
					'\u0006' ->
					{
						// Uses the same size-guarded pattern as id 4 to fill the second int array
						// from id 6.
						val size = o0_2.o(header, parcel)
						val dataPosition = parcel.dataPosition()
						intArray6 = if (size == 0) null else parcel.createIntArray()
						parcel.setDataPosition(dataPosition + size)
					}

					else -> o0_2.p(header, parcel)
				}
			}
			o0_2.i(end, parcel)
			h_2(config, booleanField2, booleanField3, intArray4, intField5, intArray6)
		}

		28 -> {

			val end = o0_2.q(parcel)
			// The scopes and both feature arrays start from the i_2 companion values A and B
			// rather than null, and the bundle starts as a new empty Bundle. A record without ids
			// 6, 7, 10 or 11 therefore passes these starting values on.
			var scopes: Array<Scope>? = i_2.A
			var features10: Array<N0.d_2>? = i_2.B
			var bundle: Bundle? = Bundle()
			var stringField4: String? = null
			var intField1 = 0
			var intField2 = 0
			var intField3 = 0
			var intField13 = 0
			var binder: IBinder? = null
			var account: Account? = null
			// Copied from features10 before the loop, so it holds the initial B value. A later id
			// 10 read changes features10 only.
			var features11: Array<N0.d_2>? = features10
			var booleanField12 = false
			var stringField15: String? = null
			var booleanField14 = false
			while (parcel.dataPosition() < end)
			{
				val header = parcel.readInt()
				// No branch reads id 9, and the writer also skips from 8 to 10, so a header
				// carrying id 9 goes to o0_2.p.
				when ((header and 65535).toChar())
				{
					'\u0001' -> intField1 = o0_2.m(header, parcel)
					'\u0002' -> intField2 = o0_2.m(header, parcel)
					'\u0003' -> intField3 = o0_2.m(header, parcel)
					'\u0004' -> stringField4 = o0_2.d(header, parcel)
					'\u0005' -> binder = o0_2.l(header, parcel)
					'\u0006' -> scopes = o0_2.g(parcel, header, Scope.CREATOR) as Array<Scope>?
					'\u0007' -> bundle = o0_2.a(header, parcel)
					'\b' -> account = o0_2.c(parcel, header, Account.CREATOR) as Account?
					'\n'  -> features10 = o0_2.g(parcel, header, N0.d_2.CREATOR) as Array<N0.d_2>?
					'\u000b' -> features11 = o0_2.g(parcel, header, N0.d_2.CREATOR) as Array<N0.d_2>?
					'\u000c'  -> booleanField12 = o0_2.j(header, parcel)
					'\r' -> intField13 = o0_2.m(header, parcel)
					'\u000e'  -> booleanField14 = o0_2.j(header, parcel)
					'\u000f' -> stringField15 = o0_2.d(header, parcel)
					else -> o0_2.p(header, parcel)
				}
			}
			o0_2.i(end, parcel)
			// Arguments follow ids 1 to 15 with 9 left out, fourteen values in all.
			i_2(intField1, intField2, intField3, stringField4, binder, scopes, bundle, account, features10, features11, booleanField12, intField13, booleanField14, stringField15)
		}

		else -> {
			// Reached for any kind other than 0 to 28, matching the fallback type in newArray.
			val end = o0_2.q(parcel)
			var intField1 = 0
			var intent: Intent? = null
			var intField2 = 0
			while (parcel.dataPosition() < end)
			{
				val header = parcel.readInt()
				when ((header and 65535).toChar())
				{
					'\u0001' -> intField1 = o0_2.m(header, parcel)
					'\u0002' -> intField2 = o0_2.m(header, parcel)
					'\u0003' -> intent = o0_2.c(parcel, header, Intent.CREATOR) as Intent?
					else -> o0_2.p(header, parcel)
				}
			}
			o0_2.i(end, parcel)
			// Arguments are passed in id order, with the Intent from id 3 read through
			// Intent.CREATOR.
			h1.b_2(intField1, intField2, intent)
		}

	}

	/**
	 * Holds the writer for the i_2 type whose tagged record kind 28 reads.
	 */
	companion object
	{

		/** Writes [request] to [parcel] in the safe-parcel field layout read back by kind 28. */
		@JvmStatic
		fun writeRequest(request: i_2, parcel: Parcel, flags: Int)
		{
			// The returned start is held until p0_2.k at the end, so every field write must happen
			// between these two calls.
			val start = p0_2.j(20293, parcel)

			// Ids 1 to 3 each go out as a p0_2.l call with the id and 4, followed by the raw int.
			// Kind 28 maps these ids to its first three ints.
			val version = request.c
			p0_2.l(parcel, 1, 4)
			parcel.writeInt(version)
			p0_2.l(parcel, 2, 4)
			parcel.writeInt(request.n)
			p0_2.l(parcel, 3, 4)
			parcel.writeInt(request.o)

			// Ids 4 through 11 use helpers that take the id and the value, plus flags for the
			// nested ids 6, 8, 10 and 11. These line up with the reader's string, binder, scopes,
			// bundle, account and two feature branches.
			p0_2.e(parcel, 4, request.p)
			p0_2.c(parcel, 5, request.q)
			p0_2.h(parcel, 6, request.r, flags)
			p0_2.a(parcel, 7, request.s)
			p0_2.d(parcel, 8, request.t, flags)
			p0_2.h(parcel, 10, request.u, flags)
			p0_2.h(parcel, 11, request.v, flags)

			// The boolean goes out as the int 1 or 0 after the id and 4, and the reader's id 12
			// branch turns it back into booleanField12.
			p0_2.l(parcel, 12, 4)
			parcel.writeInt(if (request.w) 1 else 0)

			// Id 13 is a plain int, read back into intField13.
			p0_2.l(parcel, 13, 4)
			parcel.writeInt(request.x)

			p0_2.l(parcel, 14, 4)
			parcel.writeInt(if (request.y) 1 else 0) // boolean

			// Id 15 is the trailing string, read back into stringField15.
			p0_2.e(parcel, 15, request.z)

			// Takes the start value from the first call, so it must run last, after every field is
			// written.
			p0_2.k(start, parcel)
		}
	}
}
