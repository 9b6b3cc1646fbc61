/*
 * Chooses the template for a data object; returning null makes the adapter drop that object.
 */
package com.bytedance.sdk.dp.proguard.template;

import androidx.annotation.Nullable;

public interface TemplateResolver {
    @Nullable
    ItemTemplate resolve(@Nullable Object data);
}
