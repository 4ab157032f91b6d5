/*
 * Context-available callback that injects the file-manager activity through its Hilt component at
 * most once; the activity's injected flag is checked and then set before the component is cast.
 */
package bravibex;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_RubikaFileManagerActivity$1 implements OnContextAvailableListener {
    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_RubikaFileManagerActivity hilt_RubikaFileManagerActivity = this.activity;
        if (hilt_RubikaFileManagerActivity.injected) {
            return;
        }
        // The casts throw ClassCastException if the component or activity has another type; the
        // injector interface declares no methods, so they only check types.
        hilt_RubikaFileManagerActivity.injected = true;
        ((RubikaFileManagerActivity_GeneratedInjector) hilt_RubikaFileManagerActivity.generatedComponent()).getClass();
        ((RubikaFileManagerActivity) hilt_RubikaFileManagerActivity).getClass();
    }

    public Hilt_RubikaFileManagerActivity$1(Hilt_RubikaFileManagerActivity hilt_RubikaFileManagerActivity) {
        this.activity = hilt_RubikaFileManagerActivity;
    }

    public final Hilt_RubikaFileManagerActivity activity;
}
