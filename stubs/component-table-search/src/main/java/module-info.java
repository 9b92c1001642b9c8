// Stand-in for the framework module of this name; the component uses nothing of it.
module com.zoho.yali.component.table.search {
}
