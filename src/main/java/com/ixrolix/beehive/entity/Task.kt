package com.ixrolix.beehive.entity

/**
 * Tasks of a subscribed package, each with the user's progress in userTask.
 */
data class Task(var list: List<TaskDetail>) : BaseOldEntity() {

    /**
     * One task of the package, with its reward amount and the user's progress on it.
     */
    data class TaskDetail(
        var id: Int,
        var name: String,
        var remark: String,
        var balance: Double,    // 奖励金
        var code: String,       // invitation / shareCar / setShare / learn / shareOrder (daily_ prefixed for daily tasks)
        var completeImg: String,
        var incompleteImg: String,
        var userTask: UserTask
    ) {
        /**
         * state: 1 completed, 2 reward claimed, anything else not completed; detail is a JSON string
         * (see Info.Detail).
         */
        data class UserTask(var id: Int, var detail: String, var state: Int)

        /**
         * A holder only, for the types parsed out of UserTask.detail; it has no state of its own.
         */
        class Info {
            /**
             * Content of UserTask.detail for invitation tasks.
             */
            data class Detail(var invitationCode: String)
        }
    }
}
