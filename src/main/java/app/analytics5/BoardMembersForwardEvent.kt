/*
 * Analytics event for a board-members forward, carrying the category value under "type".
 */
package app.analytics5

import app.analytics2.AnalyticsEvent
import app.analytics2.EventCategory

class BoardMembersForwardEvent(type : EventCategory) :  AnalyticsEvent(
  "app_board_members_forward",
  mapOf(
    "type" to type.value))
