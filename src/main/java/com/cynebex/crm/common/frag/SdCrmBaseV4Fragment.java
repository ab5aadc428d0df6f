/*
 * An empty subclass of BaseV4Fragment that adds no members or behaviour of its own.
 */
package com.cynebex.crm.common.frag;

import com.zenvotia.base.fragment.BaseV4Fragment;

public abstract class SdCrmBaseV4Fragment extends BaseV4Fragment {
}
