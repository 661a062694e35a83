/*
 * Wraps a single mutable avatar URL string in its own type.
 */
package com.mellenia.mirbox.model.eventModel

class EventSetAvatar(var avatarUrl: String)
