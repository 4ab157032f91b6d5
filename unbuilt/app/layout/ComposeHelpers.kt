/*
 * Gathers standalone helpers for string building, null-rejecting guards that throw
 * ClassCastException, ViewModel creation, Compose intrinsic measurement and unit conversion. All
 * four intrinsic-size functions follow one path: wrap each child measurable in
 * DefaultIntrinsicMeasurable tagged with min or max and width or height, build constraints from
 * the given dimension, run the MeasurePolicy inside an IntrinsicsMeasureScope and read a single
 * value back from the result. spToPx and dpToSp mirror each other, multiplying or dividing by
 * fontScale below 1.03 and consulting FontScaleConverterFactory at or above it. No function keeps
 * state between calls.
 */
package app.layout

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.SizeKt
import androidx.compose.ui.layout.DefaultIntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.ConstraintsKt
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpKt
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.FontScaling
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitKt
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.internal.ViewModelProviders
import androidx.media3.common.util.Log
import androidx.media3.common.util.Util
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.api.Api
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf

import java.util.ArrayList
import java.util.HashMap

import kotlin.collections.MapsKt
import kotlin.jvm.JvmClassMappingKt
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory

/**
 * Returns the builder rather than a String so callers can keep appending; for example ("w=", 12,
 * "px") holds "w=12px".
 */
fun concatWithInt(prefix: String, value: Int, suffix: String): StringBuilder =
    StringBuilder(prefix).append(value).append(suffix)

fun concatTwo(first: String, second: String): StringBuilder =
    StringBuilder().append(first).append(second)

fun concatFive(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder =
    StringBuilder(first).append(second).append(third).append(fourth).append(fifth)

/**
 * The calls are independent, but if Util.I throws, the arguments after that one are never passed
 * to it.
 */
fun validateInts(a: Int, b: Int, c: Int, d: Int, e: Int) {
    Util.I(a); Util.I(b); Util.I(c); Util.I(d); Util.I(e)
}

/**
 * If key equals otherKey the second put wins: putEntries(1, m, "k", 2, "k") leaves m["k"] == 2,
 * and existing entries under either key are overwritten.
 */
fun putEntries(value: Int, map: HashMap<String, Int>, key: String, otherValue: Int, otherKey: String) {
    map[key] = value
    map[otherKey] = otherValue
}

/**
 * Returns normally only for null; any non-null options ends in ClassCastException.
 */
fun rejectApiOptions(options: Api.ApiOptions?) {
    if (options != null) throw ClassCastException()
}

/**
 * Throws ClassCastException for every argument, null included, so it never returns normally.
 */
fun throwClassCast(value: Any?) {
    throw ClassCastException()
}

/**
 * Only prefix and message are joined, with no separator, and the tag is passed on its own: ("a: ",
 * "b", t) logs "a: b" under t.
 */
fun logMessage(prefix: String, message: String, tag: String) {
    Log.f(tag, prefix + message)
}

/**
 * Mutates the caller's builder in place and returns nothing; the four parts land in argument order
 * after whatever the builder already holds.
 */
fun appendAll(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
}

fun concatThree(first: String, second: String, third: String): String =
    StringBuilder(first).append(second).append(third).toString()

/**
 * Same guard as rejectApiOptions for any type: null passes, anything else throws
 * ClassCastException.
 */
fun rejectNonNull(value: Any?) {
    if (value != null) throw ClassCastException()
}

fun mutablePropertyReference(owner: Class<*>, name: String, signature: String, flags: Int, factory: ReflectionFactory): MutablePropertyReference1Impl =
    MutablePropertyReference1Impl(owner, name, signature, flags).also { factory.javaClass }

fun createViewModel(factory: ViewModelProvider.Factory, reference: ClassReference, extras: MutableCreationExtras): ViewModel =
    factory.b(JvmClassMappingKt.a(reference), extras)

/**
 * Every call ends in UnsupportedOperationException with the fixed message below, whatever
 * modelClass is.
 */
fun unsupportedCreate(modelClass: Class<*>) {
    ViewModelProviders.a.javaClass
    throw UnsupportedOperationException(
        "`Factory.create(String, CreationExtras)` is not implemented. " +
            "You may need to override the method and provide a custom " +
            "implementation. Note that using `Factory.create(String)` is " +
            "not supported and considered an error."
    )
}

/**
 * Children are wrapped one for one, so the wrapped list keeps the size and order of measurables;
 * an empty input gives an empty list and the policy alone decides the result.
 */
fun maxIntrinsicHeight(policy: MeasurePolicy, scope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, height: Int): Int {
    val wrapped = measurables.mapTo(ArrayList(measurables.size)) {
        DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height)
    }
    // Both height variants build the same constraint value, so only the IntrinsicMinMax tag on
    // each wrapper separates max from min.
    val constraints = ConstraintsKt.b(height, 0, 13)
    // The IntrinsicsMeasureScope carries the caller's scope and its layout direction into the
    // policy's measure call.
    return policy.b(IntrinsicsMeasureScope(scope, scope.layoutDirection), wrapped, constraints).c()
}

/**
 * Differs from maxIntrinsicHeight only by tagging each child with IntrinsicMinMax.Min.
 */
fun minIntrinsicHeight(policy: MeasurePolicy, scope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, height: Int): Int {
    val wrapped = measurables.mapTo(ArrayList(measurables.size)) {
        DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height)
    }
    val constraints = ConstraintsKt.b(height, 0, 13)
    return policy.b(IntrinsicsMeasureScope(scope, scope.layoutDirection), wrapped, constraints).c()
}

/**
 * Horizontal counterpart of maxIntrinsicHeight: width goes in the second argument position with 7,
 * and h() rather than c() is read from the result.
 */
fun maxIntrinsicWidth(policy: MeasurePolicy, scope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, width: Int): Int {
    val wrapped = measurables.mapTo(ArrayList(measurables.size)) {
        DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width)
    }
    val constraints = ConstraintsKt.b(0, width, 7)
    return policy.b(IntrinsicsMeasureScope(scope, scope.layoutDirection), wrapped, constraints).h()
}

/**
 * Differs from maxIntrinsicWidth only by tagging each child with IntrinsicMinMax.Min.
 */
fun minIntrinsicWidth(policy: MeasurePolicy, scope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, width: Int): Int {
    val wrapped = measurables.mapTo(ArrayList(measurables.size)) {
        DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width)
    }
    val constraints = ConstraintsKt.b(0, width, 7)
    return policy.b(IntrinsicsMeasureScope(scope, scope.layoutDirection), wrapped, constraints).h()
}

/**
 * Math.round rounds halves up, so 2.5 becomes 3 and -2.5 becomes -2; both infinities map to
 * Int.MAX_VALUE, NaN becomes 0, and finite values beyond the Int range clamp to Int.MIN_VALUE or
 * Int.MAX_VALUE.
 */
fun toRoundedPx(value: Float, density: Density): Int {
    val px = density.Y(value)
    return if (px.isInfinite()) Int.MAX_VALUE else Math.round(px)
}

fun Density.spToPx(textUnit: Long): Float {
    val type = TextUnit.b(textUnit)
    TextUnitType.b.javaClass
    // Throws IllegalStateException with this message whenever the unit's type differs from
    // TextUnitType.c, before any conversion.
    check(TextUnitType.a(type, TextUnitType.c)) { "Only Sp can convert to Px" }
    val factory = FontScaleConverterFactory.a
    val fontScale = this.V()
    factory.javaClass
    // Font scales from 1.03 upwards go through a non-linear converter when one is available
    if (fontScale >= 1.03f) {
        val converter = FontScaleConverterFactory.a(this.V())
        // Without a converter for this scale the code falls back to the same linear product used
        // below 1.03, so a value is always returned.
        val converted = converter?.b(TextUnit.c(textUnit)) ?: (TextUnit.c(textUnit) * this.V())
        return converted
    } else {
        // Linear path: with fontScale 1.0 a value of 14 gives 14.0, and with 1.02 it gives 14.28.
        return TextUnit.c(textUnit) * this.V()
    }
}

fun textUnitToDp(textUnit: Long, density: Density): Float {
    val type = TextUnit.b(textUnit)
    TextUnitType.b.javaClass
    // Same guard as spToPx, so a non-matching unit throws before density is consulted.
    check(TextUnitType.a(type, TextUnitType.c)) { "Only Sp can convert to Px".toString() }
    return density.Y(density.x(textUnit))
}

fun toDpSize(size: Long, density: Density): Long {
    // 9205357640488583168L is the packed value of an unspecified size
    if (size != 9205357640488583168L) {
        // Each component is converted on its own through density.Q and repacked, Size.d first and
        // Size.b second.
        return DpKt.a(density.Q(Size.d(size)), density.Q(Size.b(size)))
    }
    DpSize.b.javaClass
    return DpSize.c
}

fun toSize(dpSize: Long, density: Density): Long {
    // 9205357640488583168L is the packed value of an unspecified size
    if (dpSize != 9205357640488583168L) {
        // Each component goes through density.Y on its own and is repacked, DpSize.b first and
        // DpSize.a second.
        return SizeKt.a(density.Y(DpSize.b(dpSize)), density.Y(DpSize.a(dpSize)))
    }
    Size.b.javaClass
    return Size.c
}

fun FontScaling.dpToSp(dp: Float): Long {
    val factory = FontScaleConverterFactory.a
    val fontScale = this.V()
    factory.javaClass
    // Font scales from 1.03 upwards go through a non-linear converter when one is available
    if (fontScale >= 1.03f) {
        val converter = FontScaleConverterFactory.a(this.V())
        // Reverse of spToPx: the converter's a maps back, and with no converter dp is divided by
        // the scale, so 28 at fontScale 2.0 yields 14.
        val resSp = converter?.a(dp) ?: (dp / this.V())
        return TextUnitKt.d(resSp, 4294967296L)
    } else {
        // Below 1.03 the division is linear: 20 at fontScale 1.0 stays 20 before packing.
        return TextUnitKt.d(dp / this.V(), 4294967296L)
    }
}

/**
 * Passes width, height and placement unchanged to scope.h0, with MapsKt.d() as the third argument.
 */
fun measureResult(scope: MeasureScope, width: Int, height: Int, placement: Function1<*, *>): MeasureResult =
    scope.h0(width, height, MapsKt.d(), placement)

/**
 * Flipping the sign bit maps unsigned order onto signed order: -1L, the largest unsigned value,
 * becomes Long.MAX_VALUE while 1L becomes Long.MIN_VALUE + 1, so compareUnsignedLong(-1L, 1L) is
 * positive.
 */
fun compareUnsignedLong(a: Long, b: Long): Int =
    (a xor Long.MIN_VALUE).compareTo(b xor Long.MIN_VALUE)

/**
 * The caller's builder is changed in place, and protobuf.a() is handed to builder.b before
 * builder.a() builds the descriptor.
 */
fun buildFieldDescriptor(protobuf: AtProtobuf, builder: FieldDescriptor.Builder): FieldDescriptor {
    builder.b(protobuf.a())
    return builder.a()
}

/**
 * Appends to the caller's builder and returns all its contents, so any earlier text stays in
 * front.
 */
fun RecyclerView.appendViewString(builder: StringBuilder): String =
    builder.append(this.w()).toString()

fun concatWithIntSuffix(prefix: String, value: Int): String =
    StringBuilder(prefix).append(value).toString()

fun concatWithLong(prefix: String, value: Long): String =
    StringBuilder(prefix).append(value).toString()

fun concatStrings(first: String, second: String): String =
    StringBuilder(first).append(second).toString()

/**
 * Yields the same text as concatThree, built with a plain + chain.
 */
fun concatThreePlain(first: String, second: String, third: String): String =
    first + second + third

/**
 * Like the other append helpers here, the result includes what the builder held before: a builder
 * holding "n=" with 5 and ';' returns "n=5;" and keeps that text afterwards.
 */
fun appendIntChar(builder: StringBuilder, value: Int, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendIntString(builder: StringBuilder, value: Int, suffix: String): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendLongString(builder: StringBuilder, value: Long, suffix: String): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendObjectString(builder: StringBuilder, value: Any?, suffix: String): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendStrings(builder: StringBuilder, first: String, second: String): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

/**
 * indexFromEnd counts from 1: 1 gives the last element and list.size the first, while 0 or any
 * value above the size throws IndexOutOfBoundsException.
 */
fun getFromEnd(list: ArrayList<Any?>, indexFromEnd: Int): Any? =
    list[list.size - indexFromEnd]
