/*
 * Implements AdLifecycleListener with no members of its own; AppOpenShowCallback's constructor
 * takes it.
 */
package studio.zenroro.sweet.coolcaptionsandstatus;

public final class EmptyAdListener implements MyApplication.AdLifecycleListener {
}
