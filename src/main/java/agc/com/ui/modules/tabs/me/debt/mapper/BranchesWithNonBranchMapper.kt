/*
 * Returns a new list with a placeholder branch (id 0, given name) first, then every input branch
 * in order.
 */
package agc.com.ui.modules.tabs.me.debt.mapper

import agc.com.shared.model.BranchModel

object BranchesWithNonBranchMapper {
    fun map(input: List<BranchModel>, nonBranchName: String): List<BranchModel> {
        val data: MutableList<BranchModel> = ArrayList()
        data.add(BranchModel().apply {
            this.id = 0
            this.name = nonBranchName
        })
        data.addAll(input)
        return data
    }
}
