/*
 * A final class whose only constructor is private, so no other code can instantiate or extend it;
 * it has no other members.
 */
package com.selnera.ntm.blockentity;

public final class NtmBlockEntityTypes {

    private NtmBlockEntityTypes() {}
}
