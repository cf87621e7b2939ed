/*
 * Binds item_my_order, a RelativeLayout row for one order. It holds delete, next and
 * recurring-calendar icons, a completion row, a nested RecyclerView, and labels for date, delivery
 * status, order id, rating, reorder and status. Both inflate overloads pass the tree to bind. bind
 * resolves eleven children by id, aliases the root as rlChatDetails, and constructs the binding
 * only when every lookup succeeds. bind sets no adapter or layout manager on the nested
 * RecyclerView; it only finds the view.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ItemMyOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivRecurringCalendar;

  @NonNull
  public final LinearLayout llOrderComplete;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same object as rootView, and no lookup is made for it.
   */
  @NonNull
  public final RelativeLayout rlChatDetails;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeliveryStatus;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvRateIt;

  @NonNull
  public final TextView tvReorder;

  @NonNull
  public final TextView tvStatus;

  private ItemMyOrderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivNext, @NonNull ImageView ivRecurringCalendar,
      @NonNull LinearLayout llOrderComplete, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlChatDetails, @NonNull TextView tvDate,
      @NonNull TextView tvDeliveryStatus, @NonNull TextView tvOrderId, @NonNull TextView tvRateIt,
      @NonNull TextView tvReorder, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivNext = ivNext;
    this.ivRecurringCalendar = ivRecurringCalendar;
    this.llOrderComplete = llOrderComplete;
    this.recyclerView = recyclerView;
    this.rlChatDetails = rlChatDetails;
    this.tvDate = tvDate;
    this.tvDeliveryStatus = tvDeliveryStatus;
    this.tvOrderId = tvOrderId;
    this.tvRateIt = tvRateIt;
    this.tvReorder = tvReorder;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next step so that inflate returns the row root, which bind
    // needs, instead of the parent.
    View root = inflater.inflate(R.layout.item_my_order, parent, false);
    if (attachToParent) {
      // Callers passing true must provide a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivRecurringCalendar;
      ImageView ivRecurringCalendar = rootView.findViewById(id);
      if (ivRecurringCalendar == null) {
        break missingId;
      }

      id = R.id.llOrderComplete;
      LinearLayout llOrderComplete = rootView.findViewById(id);
      if (llOrderComplete == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast happens partway through the lookups. A root of another type throws a
      // ClassCastException after the first five lookups, before tvDate is checked.
      RelativeLayout rlChatDetails = (RelativeLayout) rootView;

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDeliveryStatus;
      TextView tvDeliveryStatus = rootView.findViewById(id);
      if (tvDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvRateIt;
      TextView tvRateIt = rootView.findViewById(id);
      if (tvRateIt == null) {
        break missingId;
      }

      id = R.id.tvReorder;
      TextView tvReorder = rootView.findViewById(id);
      if (tvReorder == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The constructor receives the root twice, once as rootView and once as rlChatDetails.
      return new ItemMyOrderBinding((RelativeLayout) rootView, ivDelete, ivNext,
          ivRecurringCalendar, llOrderComplete, recyclerView, rlChatDetails, tvDate,
          tvDeliveryStatus, tvOrderId, tvRateIt, tvReorder, tvStatus);
    }
    // id holds the last value assigned before the break. For example, if only tvRateIt is absent,
    // the message names the resource entry for R.id.tvRateIt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
