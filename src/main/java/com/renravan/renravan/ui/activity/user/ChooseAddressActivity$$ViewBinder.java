/*
 * Fills the five view fields of ChooseAddressActivity by id and sends clicks on address_now and
 * now_address to its onClick through debouncing listeners. Each lookup uses findRequiredView, so
 * the bind fails if the layout lacks one of these ids. unbind clears the same five fields.
 */
package com.renravan.renravan.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.renravan.renravan.R;

public class ChooseAddressActivity$$ViewBinder<T extends ChooseAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.address_map, "field 'mapView'");
    target.mapView = (MapView) finder.castView(view, R.id.address_map, "field 'mapView'");
    view = (View) finder.findRequiredView(source, R.id.address_list, "field 'addressList'");
    target.addressList = (ListView) finder.castView(view, R.id.address_list, "field 'addressList'");
    view = (View) finder.findRequiredView(source, R.id.address_search, "field 'addressSearch'");
    target.addressSearch = (EditText) finder.castView(view, R.id.address_search, "field 'addressSearch'");
    view = (View) finder.findRequiredView(source, R.id.search_address, "field 'searchList'");
    target.searchList = (ListView) finder.castView(view, R.id.search_address, "field 'searchList'");
    // One lookup of address_now serves both the cityNameNow field and its click handler, so the
    // description string names both.
    view = (View) finder.findRequiredView(source, R.id.address_now, "field 'cityNameNow' and method 'onClick'");
    target.cityNameNow = (TextView) finder.castView(view, R.id.address_now, "field 'cityNameNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // now_address is looked up only to attach its click handler, so no field holds it and unbind
    // has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.now_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled here; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mapView = null;
    target.addressList = null;
    target.addressSearch = null;
    target.searchList = null;
    target.cityNameNow = null;
  }
}
