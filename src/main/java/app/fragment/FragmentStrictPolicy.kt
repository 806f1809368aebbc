package app.fragment

/**
 * The policy fragment violations are checked against; only the default one exists, and it does no
 * more than logging.
 */
object FragmentStrictPolicy
