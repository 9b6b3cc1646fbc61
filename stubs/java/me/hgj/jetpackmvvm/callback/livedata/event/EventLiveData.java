// Stand-in for JetpackMvvm's EventLiveData (me.hgj.jetpackmvvm, not served by the registry): live data whose new observers only get values set after they subscribed.
package me.hgj.jetpackmvvm.callback.livedata.event;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class EventLiveData<T> extends MutableLiveData<T> {

    private int version;

    public EventLiveData() {
    }

    public EventLiveData(T value) {
        super(value);
    }

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    /** Observes for the fragment's lifetime, skipping the value held before this call. */
    public void observeInFragment(Fragment fragment, Observer<? super T> observer) {
        final int start = version;
        observe(fragment, new Observer<T>() {
            private int seen = start;

            @Override
            public void onChanged(T value) {
                if (version > seen) {
                    seen = version;
                    observer.onChanged(value);
                }
            }
        });
    }
}
